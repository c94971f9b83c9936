package app.puzzle.screen;

/**
 * Button results that ResultDialog.result switches on; CLOSE takes the default branch.
 */
public enum DialogAction {
	SAVE_IMG,
	SELECT_IMG,
	MAIN,
	CLOSE
}
