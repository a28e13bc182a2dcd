package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds an IdToken from a parcel. Field 1 is the account type and field 2 is the token, in any
 * order.
 */
public final class IdTokenCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.N(parcel);
      String accountType = null;
      String idToken = null;

      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.E(parcel);
         int fieldId = SafeParcelReader.w(header);
         if (fieldId != 1) {
            if (fieldId != 2) {
               // Unknown field ids are skipped. Fields absent from the parcel stay null.
               SafeParcelReader.M(parcel, header);
            } else {
               idToken = SafeParcelReader.q(parcel, header);
            }
         } else {
            accountType = SafeParcelReader.q(parcel, header);
         }
      }

      SafeParcelReader.v(parcel, end);
      return new IdToken(accountType, idToken);
   }

   @Override
   public final Object[] newArray(int size) {
      return new IdToken[size];
   }
}
