package seldanor;

import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import java.util.Calendar;
import java.util.Date;

/**
 * A rig: harness, main and reserve canopies and AAD with their serials and dates, the last inspection, whether it is
 * in use, and the jumps made on it before the logbook.
 */
class JumpRecord {

    @XStreamAsAttribute
    Integer n;
    String hn, hnS, m, mSi, mSe, r, rSi, rSe, a, aS;
    Calendar hnD, mD, rD, aD, iD;
    boolean ac;
    Integer pj;
    Date mod;

    Date getModified() {
        return mod;
    }

    void setModified(Date modified) {
        mod = modified;
    }

    String formatJumpNumber() {
        return "#" + n;
    }

    /** The names of the rig's parts that are set, or an empty text. */
    String describeGear() {
        StringBuilder gear = new StringBuilder();
        for (String part : new String[] {hn, m, r, a}) {
            if (part != null && !part.isEmpty()) {
                gear.append(gear.length() > 0 ? ", " : " ").append(part);
            }
        }
        return gear.toString();
    }

    @Override
    public String toString() {
        return formatJumpNumber() + describeGear();
    }
}
