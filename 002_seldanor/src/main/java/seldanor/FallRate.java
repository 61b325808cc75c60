package seldanor;

import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/** The fall rate kind a jump is counted under. */
class FallRate {
    @XStreamAsAttribute
    EntryType type;

    FallRate(EntryType type) {
        this.type = type;
    }
}
