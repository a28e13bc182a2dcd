/*
 * Rebuilds an IdToken from a safe-parcel encoded Parcel. createFromParcel reads the object header
 * to learn where the record ends, then loops over field headers. It takes field 1 as the account
 * type string and field 2 as the token string, and skips any other field. newArray supplies typed
 * arrays for the Parcelable machinery.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IdTokenCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // The returned end position bounds the loop. A field absent from the parcel leaves its
      // variable null, and a field that appears twice keeps the last value read.
      int end = SafeParcelReader.validateObjectHeader(parcel);
      String accountType = null;
      String idToken = null;

      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         int fieldId = SafeParcelReader.getFieldId(header);
         if (fieldId != 1) {
            if (fieldId != 2) {
               SafeParcelReader.skipUnknownField(parcel, header);
            } else {
               idToken = SafeParcelReader.createString(parcel, header);
            }
         } else {
            accountType = SafeParcelReader.createString(parcel, header);
         }
      }

      // Confirms that the loop consumed the record exactly up to end before the object is built.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new IdToken(accountType, idToken);
   }

   @Override
   public final Object[] newArray(int size) {
      return new IdToken[size];
   }
}
