package seldanor;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/** The terrain service's reply with a coarse height model value, or an error: {"gtopo30": metres} or {"status": ..}. */
@JsonIgnoreProperties(ignoreUnknown = true)
final class ResultResponse {

    @JsonProperty
    private int gtopo30;

    @JsonProperty
    private Object status;

    int getValue() {
        return gtopo30;
    }

    Object getError() {
        return status;
    }
}
