/*
 * Labels naming which dialog choice or rating step an event describes.
 */
package app.puzzle.event;

public enum EventLabel {
    RATE_LATER,
    RATE_NEVER,
    SOLVED_DIALOG_SHARE,
    SOLVED_DIALOG_REVIEW,
    SOLVED_DIALOG_PLAY_AGAIN,
    RATING_SHOWN,
    STARS;
}
