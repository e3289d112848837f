/* Stand-in for TakePhoto's permission.InvokeListener (com.jph.takephoto): asked before each pick call
   whether its permissions are there (GRANTED), asked for (WAIT) or refused. */
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {
  PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
