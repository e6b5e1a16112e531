package com.wellebex.imageacquisition.JSAPI;

import android.os.Bundle;

/**
 * Holds the compression arguments until permission is granted, then calls compressLocal with the
 * same path, resolution and quality. A denial reports failure when a callback is registered.
 */
class LightJSAPIClosure9
  extends LightJSAPIClosure
{
  final String filePath;
  final double resolution;
  final int quality;

  LightJSAPIClosure9(LightJSAPI paramLightJSAPI, String paramString, double paramDouble, int paramInt)
  {
    super(paramLightJSAPI, null);
    this.filePath = paramString;
    this.resolution = paramDouble;
    this.quality = paramInt;
  }
  
  @Override
  public void onSucessed(Bundle paramBundle)
  {
    this.jsapi.compressLocal(this.filePath, this.resolution, this.quality);
  }
}
