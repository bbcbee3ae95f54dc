// Stand-in for the Badges library (the launcher is a host, and the library is not served in a
// usable form): no launcher badge can be set here, so setBadge throws
// BadgesNotSupportedException, which the app catches.
package com.github.arturogutierrez;

import android.content.Context;

public final class Badges {

    private Badges() {
    }

    public static void setBadge(Context context, int count) throws BadgesNotSupportedException {
        throw new BadgesNotSupportedException("Badges are not supported by this launcher");
    }
}
