/*
 * Holds the reply to an insurance top-up request as Gson reads it from JSON, with one String field
 * per key and plain getters and setters that do no checks. A key missing from the JSON leaves its
 * field null.
 */
package com.nornerix.mbankcore.model.insurance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InsuranceTopupDetails {
/**
 * The JSON key contains a space, so it has to be given here; Gson could not match it from a Java
 * field name.
 */
@SerializedName("Result Message")
@Expose
private String resultMessage;
/**
 * Credit figures stay as text, exactly as received; nothing here parses them, so code that
 * computes with them must handle null or non-numeric values.
 */
@SerializedName("credit_consumed")
@Expose
private String creditConsumed;
@SerializedName("transactionIdentifier")
@Expose
private String transactionIdentifier;
@SerializedName("state")
@Expose
private String state;
@SerializedName("RefStan")
@Expose
private String refStan;
@SerializedName("credit_available")
@Expose
private String creditAvailable;
@SerializedName("status")
@Expose
private String status;

public String getResultMessage() {
return resultMessage;
}

public void setResultMessage(String resultMessage) {
this.resultMessage = resultMessage;
}

public String getCreditConsumed() {
return creditConsumed;
}

public void setCreditConsumed(String creditConsumed) {
this.creditConsumed = creditConsumed;
}

public String getTransactionIdentifier() {
return transactionIdentifier;
}

public void setTransactionIdentifier(String transactionIdentifier) {
this.transactionIdentifier = transactionIdentifier;
}

public String getState() {
return state;
}

public void setState(String state) {
this.state = state;
}

public String getRefStan() {
return refStan;
}

public void setRefStan(String refStan) {
this.refStan = refStan;
}

public String getCreditAvailable() {
return creditAvailable;
}

public void setCreditAvailable(String creditAvailable) {
this.creditAvailable = creditAvailable;
}

public String getStatus() {
return status;
}

public void setStatus(String status) {
this.status = status;
}
}
