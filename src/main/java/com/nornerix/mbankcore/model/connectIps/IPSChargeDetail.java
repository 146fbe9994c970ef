package com.nornerix.mbankcore.model.connectIps;

/**
 * One charge scheme of api/ips/scheme. The list only travels from the model to the view contract
 * (ConnectIPSContract.View.setUpScheme), which nothing implements, so no member is read.
 */
public class IPSChargeDetail {
}
