package com.nornerix.mbankcore.model.forex;

/**
 * Reply type of service.ForexService.getForex. Nothing reads the reply, so it maps no fields.
 */
public class ForexResponse {
}
