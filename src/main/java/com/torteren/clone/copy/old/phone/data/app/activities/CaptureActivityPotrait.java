/*
 * Inherits all behavior of the barcode scanner's CaptureActivity unchanged.
 */
package com.torteren.clone.copy.old.phone.data.app.activities;

import com.journeyapps.barcodescanner.CaptureActivity;

public class CaptureActivityPotrait extends CaptureActivity
{
}
