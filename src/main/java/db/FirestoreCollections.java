/*
 * Builds Firestore collection references for recipe, favourite, purchase-token, credit,
 * subscription, store and notification data from one FirebaseFirestore instance. The constructor
 * may first turn on Firestore logging, then may swap every collection name for its debug variant.
 * Only after that does it resolve all references, so the naming choice is fixed once an instance
 * exists. Callers read the public reference fields directly.
 */
package db;

import android.content.Context;

import com.pelbenor.zalrovan.entity.BaseTimeStampEntity;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.CollectionReference;

public class FirestoreCollections {

    /**
     * Base names; the constructor may replace them, and they are read only while the references
     * are being built.
     */
    private String recipeCollection = "recipe";
    private String recipeStepCollection = "recipeStep";
    private String recipeStepJsonCollection = "recipeStepJson";
    private String favouritesCollection = "favourites";
    private String purchaseTokenUsersCollection = "purchaseTokenUsers";
    private String purchaseTokenUserValidationStatusesCollection = "purchaseTokenUserValidationStatuses";
    private String storeManageUserCreditsCollection = "storeManageUserCredits";
    private String subscriptionStatusCollection = "subscriptionStatus";
    private String coffeeStoresCollection = "coffeeStores";
    private String userNotificationsCollection = "userNotifications";

    /**
     * Initialized before the constructor body runs, so it is ready when the references are created
     * below.
     */
    public FirebaseFirestore db = FirebaseFirestore.getInstance();
    public CollectionReference recipeStepRef;
    public CollectionReference recipeStepJsonRef;
    public CollectionReference recipeRef;
    public CollectionReference favouritesRef;
    public CollectionReference purchaseTokenUsersRef;
    public CollectionReference subscriptionStatusRef;

    public CollectionReference purchaseTokenUserValidationStatusesRef;
    public CollectionReference storeManageUserCreditsRef;
    public CollectionReference coffeeStoresRef;
    public CollectionReference userNotificationsRef;

    public FirestoreCollections(Context context) {

        if (BrewUtils.isLoggingEnabled()) {
            FirebaseFirestore.setLoggingEnabled(true);
        }
        // Debug collections carry a "debug" suffix
        if (BrewUtils.useDebugCollections(context)) {

            // The suffix is appended with no separator, so "recipe" becomes "recipedebug" and
            // "recipeStep" becomes "recipeStepdebug".
            recipeCollection = recipeCollection + "debug";
            recipeStepCollection = recipeStepCollection + "debug";
            recipeStepJsonCollection = recipeStepJsonCollection + "debug";
            favouritesCollection = favouritesCollection + "debug";
            purchaseTokenUsersCollection = purchaseTokenUsersCollection + "debug";
            purchaseTokenUserValidationStatusesCollection = purchaseTokenUserValidationStatusesCollection + "debug";
            storeManageUserCreditsCollection = storeManageUserCreditsCollection + "debug";
            subscriptionStatusCollection = subscriptionStatusCollection + "debug";
            coffeeStoresCollection = coffeeStoresCollection + "debug";
            userNotificationsCollection = userNotificationsCollection + "debug";
        }

        // These calls must follow the renaming above; a reference already created does not follow
        // a later change to its name field.
        recipeStepRef = db.collection(recipeStepCollection);
        recipeStepJsonRef = db.collection(recipeStepJsonCollection);
        recipeRef = db.collection(recipeCollection);
        favouritesRef = db.collection(favouritesCollection);
        purchaseTokenUsersRef = db.collection(purchaseTokenUsersCollection);
        subscriptionStatusRef = db.collection(subscriptionStatusCollection);
        purchaseTokenUserValidationStatusesRef = db.collection(purchaseTokenUserValidationStatusesCollection);
        storeManageUserCreditsRef = db.collection(storeManageUserCreditsCollection);
        coffeeStoresRef = db.collection(coffeeStoresCollection);
        userNotificationsRef = db.collection(userNotificationsCollection);
    }

    /**
     * @param baseEntity The base entity to clear the update time
     */
    public void clearUpdateTime(BaseTimeStampEntity baseEntity) {
        // Works only on the entity passed in and touches no collection; a null entity throws
        // NullPointerException here.
        baseEntity.setUpdateTime(null);
    }
}
