/*
 * Values that SolvedDialog buttons hand to result() to pick the follow-up action.
 */
package app.puzzle.screen;

public enum DialogResult {

    PLAY_AGAIN,
    REVIEW,
    SHARE,
    RATE_LATER,
    RATE_NEVER,
    MAIN;

}
