package seldanor;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/** The place-name service's reply: {"geonames": [places]}, or an error: {"status": ..}. */
@JsonIgnoreProperties(ignoreUnknown = true)
final class PlacesResponse {

    @JsonProperty
    private PlaceRecord[] geonames;

    @JsonProperty
    private Object status;

    PlaceRecord[] getPlaces() {
        return geonames;
    }

    Object getError() {
        return status;
    }
}
