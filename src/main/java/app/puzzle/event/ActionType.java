/*
 * Action names reported to the platform with each tracked event.
 */
package app.puzzle.event;

public enum ActionType {

    SHARE,
    REVIEW,
    PLAY_AGAIN,
    CLICK,
    RATING,
    PUZZLE_SOLVED,
    LABEL_IMAGE;
}
