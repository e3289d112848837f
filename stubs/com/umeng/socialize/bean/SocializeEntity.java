// Stand-in for the Umeng social SDK (a share/sign-in service that can't be had): what a share was about (old API).
package com.umeng.socialize.bean;

public class SocializeEntity {
    public final String descriptor;

    public SocializeEntity(String descriptor) {
        this.descriptor = descriptor;
    }
}
