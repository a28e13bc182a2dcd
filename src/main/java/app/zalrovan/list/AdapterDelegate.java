/*
 * Contract for binding one row of a shared RecipeViewHolder list, with an optional payload path.
 */
package app.zalrovan.list;

import java.util.List;

public interface AdapterDelegate {

    void bind(RecipeViewHolder holder, int position);

    boolean bindWithPayloads(RecipeViewHolder holder, int position, List<Object> payloads);
}
