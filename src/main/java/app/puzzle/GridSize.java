/*
 * Parses a size such as 4x6 by splitting on non-digits: the first number is the columns and the
 * second the rows, giving an area of 24, and describe rebuilds 4x6.
 */
package app.puzzle;

public class GridSize {
    private int rows;
    private int cols;

    public GridSize(String size) {
        String parts[] = size.split("\\D+");
        this.cols = Integer.parseInt(parts[0]);
        this.rows = Integer.parseInt(parts[1]);
    }

    public String describe() {
        return cols + "x" + rows;
    }

    public int getArea() {
        return cols * rows;
    }

    public int getRows() {
        return rows;
    }

    public int getCols() {
        return cols;
    }
}
