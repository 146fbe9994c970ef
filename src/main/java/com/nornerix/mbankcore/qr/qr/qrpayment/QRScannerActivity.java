package com.nornerix.mbankcore.qr.qr.qrpayment;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The camera screen QRSupportingActivity starts through IntentIntegrator. The scanned text comes
 * back as the capture result, which IntentIntegrator.parseActivityResult reads. Declared in the
 * manifest with a portrait orientation.
 */
public class QRScannerActivity extends CaptureActivity {
}
