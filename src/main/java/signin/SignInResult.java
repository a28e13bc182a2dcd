package signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

/**
 * Parcelable result whose status depends only on statusCode.
 */
public final class SignInResult extends w4.a_2 implements com.google.android.gms.common.api.h_2 {
    public static final Parcelable.Creator<SignInResult> CREATOR = new SignInResultCreator();
    final int versionCode;
    private int statusCode;
    private Intent resolution;

    public SignInResult() {
        // The no-arg form writes version 2 and status 0 with no resolution.
        this(2, 0, /*resolution=*/ null);
    }

    @Override
    public final Status getStatus() {
        // Only 0 maps to Status.l. Every other code maps to Status.p.
        if (statusCode == 0) {
            return Status.l;
        }
        return Status.p;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Field ids 1 to 3 must stay in step with SignInResultCreator.
        int start = w4.b_2.a(out);
        w4.b_2.u(out, 1, versionCode);
        w4.b_2.u(out, 2, statusCode);
        w4.b_2.D(out, 3, resolution, flags, false);
        w4.b_2.b(out, start);
    }

    SignInResult(int versionCode, int statusCode, Intent resolution) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.resolution = resolution;
    }
}
