/*
 * Holds an account request as a safe-parcelable object with a version code, a type, a deprecated
 * account name and an Account. writeToParcel writes them as fields 1 to 4, and
 * AccountRequestCreator reads them back. The constructor builds the Account from the name when
 * none is given.
 */
package eltaren;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.text.TextUtils;

public class AccountRequest extends AbstractSafeParcelable {

    public static final Parcelable.Creator<AccountRequest> CREATOR = new AccountRequestCreator();

    final int versionCode;

    int type;

    @Deprecated
    String accountName;

    Account account;

    /**
     * With a null account and a non-empty name such as "user", a "com.google" Account named "user"
     * is built. A given Account is kept even if the name differs. A null account with a null or
     * empty name leaves account null.
     */
    AccountRequest(int versionCode, int type, String accountName, Account account) {
        this.versionCode = versionCode;
        this.type = type;
        this.accountName = accountName;

        // Use the given Account object, otherwise try to create one from the account name
        if (account == null && !TextUtils.isEmpty(accountName)) {
            // reconstruct the Account object from the accountName as a Google account
            this.account = new Account(accountName, "com.google");
        } else {
            this.account = account;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, versionCode);
        SafeParcelWriter.writeInt(dest, 2, type);
        SafeParcelWriter.writeString(dest, 3, accountName, false);
        SafeParcelWriter.writeParcelable(dest, 4, account, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
