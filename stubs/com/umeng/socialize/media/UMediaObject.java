// Stand-in for the Umeng social SDK (a share/sign-in service that can't be had): something that can be shared.
package com.umeng.socialize.media;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

public abstract class UMediaObject {
    /** The words of the share: its non-empty parts, one a line. */
    static String text(Object... parts) {
        StringBuilder b = new StringBuilder();
        for (Object part : parts)
            if (part != null && !part.toString().isEmpty()) b.append(b.length() == 0 ? "" : "\n").append(part);
        return b.toString();
    }

    abstract String text();

    /** Hands the share to the system's share sheet, titled with the platform; false when nothing can take it. */
    public static boolean send(Context context, Object platform, UMediaObject media) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, media == null ? "" : media.text());
        Intent chooser = Intent.createChooser(send, String.valueOf(platform));
        if (!(context instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(chooser);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
