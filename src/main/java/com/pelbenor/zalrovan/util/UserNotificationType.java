/*
 * Defines two constants, each holding a string resource id that getTextId returns for a caller to
 * resolve through a Context.
 */
package com.pelbenor.zalrovan.util;

import androidx.annotation.Keep;

import com.pelbenor.zalrovan.R;

@Keep
public enum UserNotificationType {
    STORE_TIME_EXPIRE_3_DAYS(R.string.storeTimeAboutToExpire3DaysNotificaton), STORE_TIME_EXPIRED(R.string.storeTimeAboutToExpiredNotificaton);

    int textId;

    UserNotificationType(int textId) {
        this.textId = textId;
    }

    public int getTextId() {
        return textId;
    }
}
