/*
 * A page interval together with the page count it is checked against and the object that owns it.
 * Ordering uses only start and end, while equals and hashCode also require the owner, so a TreeSet
 * treats same-bounds ranges of different owners as duplicates where a hash set keeps both.
 */
package de.torlalor.doxisafe.android.common.data;

public class Range implements Comparable<Range> {
    public int start;
    public int end;
    public int count;
    public Object outerObject;

    public boolean isValid() {
        if(start > end) {
            return false;
        }

        if(end > count) {
            return false;
        }

        // Catches negative starts that the checks above let through: with count 10, start -1 and
        // end 10 span 11 pages and fail.
        if((end - start) > count) {
            return false;
        }

        return true;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // outerObject has to be set before hashing or calling equals, or these calls throw
        // NullPointerException.
        result = prime * result + outerObject.hashCode();
        result = prime * result + end;
        result = prime * result + start;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Range other = (Range) obj;
        if (!outerObject.equals(other.outerObject))
            return false;
        if (end != other.end)
            return false;
        if (start != other.start)
            return false;
        return true;
    }

    @Override
    public int compareTo(Range r) {
        //if both ranges are equal then return "Equal"
        if((this.getStart() == r.getStart()) && this.getEnd() == r.getEnd()) {
            return 0;
        }

        //if both ranges have the same start then compare the ends
        if(this.getStart() == r.getStart()) {
            // The difference gives the sign: (1,3) against (1,5) yields -2, so the shorter range
            // sorts first, and (2,3) against (1,9) yields 1.
            return (this.getEnd() - r.getEnd());
        }

        //compare the starts
        return (this.getStart() - r.getStart());
    }
}
