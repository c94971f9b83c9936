/*
 * Compares scores by points first, then by seconds, where on a tie the higher seconds count as
 * better.
 */
package app.puzzle;

public class Score {
    private int points;
    private int seconds;

    public Score(int points, int seconds) {
        this.seconds = seconds;
        this.points = points;
    }

    public boolean isBetterThan(Score other) {
        // For example, 5:30 beats both 5:20 and 4:90.
        return points > other.points ||
                points == other.points && seconds > other.seconds;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof Score)) {
            return false;
        }
        Score other = (Score) obj;
        return other.points == points && other.seconds == seconds;
    }

    @Override
    public int hashCode() {
        // Built from toString, so scores equal in points and seconds share a hash, matching
        // equals.
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return "" + this.points + ":" + this.seconds;
    }
}
