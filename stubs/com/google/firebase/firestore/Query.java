// Stand-in for Firebase Firestore (not served by any registry here): a query evaluated against the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Immutable: each method returns a new query. get() filters the collection, keeps only documents
 * that have every orderBy field, sorts by the orderBy fields and then by document id (in the
 * direction of the last orderBy), skips up to and including the startAfter cursor, then applies
 * the limit.
 */
public class Query {

    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    private static final class Filter {
        final String field;
        final boolean arrayContains;
        final Object value;

        Filter(String field, boolean arrayContains, Object value) {
            this.field = field;
            this.arrayContains = arrayContains;
            this.value = value;
        }
    }

    private static final class Order {
        final String field;
        final boolean descending;

        Order(String field, boolean descending) {
            this.field = field;
            this.descending = descending;
        }
    }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Filter> filters;
    private final List<Order> orders;
    private final long limit;
    /** Values of the orderBy fields of the startAfter document, then its id; null without a cursor. */
    private final List<Object> cursor;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, new ArrayList<Filter>(), new ArrayList<Order>(), -1L, null);
    }

    private Query(FirebaseFirestore firestore, String collectionPath, List<Filter> filters,
                  List<Order> orders, long limit, List<Object> cursor) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
        this.cursor = cursor;
    }

    private Query withFilter(Filter filter) {
        List<Filter> newFilters = new ArrayList<>(filters);
        newFilters.add(filter);
        return new Query(firestore, collectionPath, newFilters, orders, limit, cursor);
    }

    public Query whereEqualTo(String field, Object value) {
        checkField(field);
        return withFilter(new Filter(field, false, PojoMapper.toPlain(value)));
    }

    /**
     * Any number of array-contains filters can be chained here, unlike Firestore, which throws
     * IllegalArgumentException when a query gets a second array-contains filter.
     */
    public Query whereArrayContains(String field, Object value) {
        checkField(field);
        return withFilter(new Filter(field, true, PojoMapper.toPlain(value)));
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        checkField(field);
        if (direction == null) {
            throw new NullPointerException("Provided direction must not be null.");
        }
        if (cursor != null) {
            throw new IllegalStateException("Invalid query. You must not call startAfter() before calling orderBy().");
        }
        List<Order> newOrders = new ArrayList<>(orders);
        newOrders.add(new Order(field, direction == Direction.DESCENDING));
        return new Query(firestore, collectionPath, filters, newOrders, limit, cursor);
    }

    public Query limit(long limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        }
        return new Query(firestore, collectionPath, filters, orders, limit, cursor);
    }

    /** Starts the results after the given document, by its values of the orderBy fields given so far and its id. */
    public Query startAfter(DocumentSnapshot snapshot) {
        if (snapshot == null) {
            throw new NullPointerException("Provided snapshot must not be null.");
        }
        if (snapshot.data == null) {
            throw new IllegalArgumentException("Can't use a DocumentSnapshot that doesn't exist for startAfter().");
        }
        List<Object> values = new ArrayList<>();
        for (Order order : orders) {
            Object value = snapshot.fieldOrMissing(order.field);
            if (value == Values.MISSING) {
                throw new IllegalArgumentException("Invalid query. You are trying to start or end a query using a document for which the field '"
                        + order.field + "' (used as the orderBy) does not exist.");
            }
            values.add(value);
        }
        values.add(snapshot.getId());
        return new Query(firestore, collectionPath, filters, orders, limit, values);
    }

    /**
     * Any mix of equality filters and orderBy fields is answered here, unlike Firestore, where,
     * for example, an equality filter on one field with orderBy on another fails with
     * FAILED_PRECONDITION until a composite index exists.
     */
    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (QueryDocumentSnapshot doc : firestore.readAll(collectionPath)) {
            if (matches(doc)) {
                result.add(doc);
            }
        }
        Collections.sort(result, new Comparator<QueryDocumentSnapshot>() {
            @Override
            public int compare(QueryDocumentSnapshot a, QueryDocumentSnapshot b) {
                return compareToPosition(a, positionOf(b));
            }
        });
        if (cursor != null) {
            List<QueryDocumentSnapshot> after = new ArrayList<>();
            for (QueryDocumentSnapshot doc : result) {
                if (compareToPosition(doc, cursor) > 0) {
                    after.add(doc);
                }
            }
            result = after;
        }
        if (limit >= 0 && result.size() > limit) {
            result = new ArrayList<>(result.subList(0, (int) limit));
        }
        FirebaseFirestore.log("query " + collectionPath + " returned " + result.size() + " documents");
        // The task is already complete when it is returned, unlike Firestore, where get()
        // completes later, after the server or the local cache has been read.
        return Tasks.forResult(new QuerySnapshot(result));
    }

    private boolean matches(DocumentSnapshot doc) {
        for (Filter filter : filters) {
            Object value = doc.fieldOrMissing(filter.field);
            if (value == Values.MISSING) {
                return false;
            }
            if (filter.arrayContains) {
                if (!(value instanceof List)) {
                    return false;
                }
                boolean found = false;
                for (Object item : (List<?>) value) {
                    if (Values.valueEquals(item, filter.value)) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    return false;
                }
            } else if (!Values.valueEquals(value, filter.value)) {
                return false;
            }
        }
        for (Order order : orders) {
            if (doc.fieldOrMissing(order.field) == Values.MISSING) {
                return false;
            }
        }
        return true;
    }

    private List<Object> positionOf(DocumentSnapshot doc) {
        List<Object> values = new ArrayList<>();
        for (Order order : orders) {
            values.add(doc.fieldOrMissing(order.field));
        }
        values.add(doc.getId());
        return values;
    }

    /** Compares a document with a position (orderBy values, then a document id) in query order. */
    private int compareToPosition(DocumentSnapshot doc, List<Object> position) {
        for (int i = 0; i < orders.size(); i++) {
            int c = Values.compare(doc.fieldOrMissing(orders.get(i).field), position.get(i));
            if (c != 0) {
                return orders.get(i).descending ? -c : c;
            }
        }
        int c = doc.getId().compareTo((String) position.get(orders.size()));
        boolean descending = !orders.isEmpty() && orders.get(orders.size() - 1).descending;
        return descending ? -c : c;
    }

    private static void checkField(String field) {
        // Only empty names and misplaced dots are rejected here, unlike Firestore, which also
        // throws for dotted paths containing '~', '*', '/', '[' or ']'.
        if (field == null || field.isEmpty() || field.startsWith(".") || field.endsWith(".") || field.contains("..")) {
            throw new IllegalArgumentException("Invalid field path (" + field + ")");
        }
    }
}
