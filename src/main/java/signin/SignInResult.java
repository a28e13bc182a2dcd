/*
 * A parcelable sign-in result holding a version, a status code and an optional resolution intent.
 * getStatus reduces the code to success or internal error, and SignInResultCreator reads fields 1
 * to 3 back.
 */
package signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.api.Status;

public final class SignInResult extends AbstractSafeParcelable implements com.google.android.gms.common.api.Result {
    public static final Parcelable.Creator<SignInResult> CREATOR = new SignInResultCreator();
    final int versionCode;
    private int statusCode;
    private Intent resolution;

    public SignInResult() {
        // The default instance has version 2, status code 0 and no resolution, so getStatus
        // reports success.
        this(2, 0, /*resolution=*/ null);
    }

    @Override
    public final Status getStatus() {
        // Only 0 maps to Status.RESULT_SUCCESS. Every other code maps to
        // Status.RESULT_INTERNAL_ERROR.
        if (statusCode == 0) {
            return Status.RESULT_SUCCESS;
        }
        return Status.RESULT_INTERNAL_ERROR;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, versionCode);
        SafeParcelWriter.writeInt(out, 2, statusCode);
        // Ids 1 to 3 match the creator's cases; an id changed here would be skipped on read and
        // leave that field at its default.
        SafeParcelWriter.writeParcelable(out, 3, resolution, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    SignInResult(int versionCode, int statusCode, Intent resolution) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.resolution = resolution;
    }
}
