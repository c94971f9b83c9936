/*
 * Top-level categories passed to the platform's event and value tracking.
 */
package app.puzzle.event;

public enum EventCategory {
    LABEL_IMAGE,
    PUZZLE;
}
