package app.puzzle.screen;

import com.badlogic.gdx.utils.Timer;

/**
 * Pulses the solved dialog's play-next card each time it runs; stops once the dialog is gone.
 */
class PlayNextTimer extends Timer.Task {
    final SolvedDialog dialog;

    PlayNextTimer(SolvedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // A dialog taken off the stage has no stage, so cancelling keeps the task from running
        // after the dialog is gone.
        if (dialog.getStage() == null) {
            cancel();
            return;
        }
        dialog.playNextCard.startAnimation();
    }
}
