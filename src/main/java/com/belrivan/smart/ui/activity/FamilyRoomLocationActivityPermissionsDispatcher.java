/*
 * Runs the activity's location-dependent step only when fine and coarse location are both granted.
 * The check method calls NeedLocationPermission at once if both are held, and otherwise asks for
 * them with request code 0. The activity must forward its permission result here, so that a grant
 * runs the same method and a denial can lead to OnNeverAsk.
 */
package com.belrivan.smart.ui.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class FamilyRoomLocationActivityPermissionsDispatcher {
  private static final int REQUEST_NEEDLOCATIONPERMISSION = 0;

  private static final String[] PERMISSION_NEEDLOCATIONPERMISSION = new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

  private FamilyRoomLocationActivityPermissionsDispatcher() {
  }

  static void NeedLocationPermissionWithPermissionCheck(FamilyRoomLocationActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDLOCATIONPERMISSION)) {
      target.NeedLocationPermission();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDLOCATIONPERMISSION, REQUEST_NEEDLOCATIONPERMISSION);
    }
  }

  static void onRequestPermissionsResult(FamilyRoomLocationActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDLOCATIONPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.NeedLocationPermission();
        } else {
          // A denial for which the rationale can no longer be shown means the user chose not to be
          // asked again; any other denial does nothing.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDLOCATIONPERMISSION)) {
            target.OnNeverAsk();
          }
        }
      default:
        break;
    }
  }
}
