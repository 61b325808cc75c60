package seldanor;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/** The terrain service's reply with a height model value: {"srtm3": metres, "lat": .., "lng": ..}. */
@JsonIgnoreProperties(ignoreUnknown = true)
final class ValueResponse {

    /**
     * Only srtm3 is bound. The class annotation drops lat, lng and any other field.
     */
    @JsonProperty
    private int srtm3;

    /**
     * If the reply has no srtm3 field this returns 0, because the int keeps its default.
     */
    int getValue() {
        return srtm3;
    }
}
