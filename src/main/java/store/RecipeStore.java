package store;

import com.pelbenor.zalrovan.entity.Recipe;
import com.pelbenor.zalrovan.util.ContentKind;

import app.model.ListItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The rows of one recipe list: recipes and the ad rows placed between them. The adapter holds
 * the same list, so every change here is followed by an adapter notification.
 */
public class RecipeStore {

    /**
     * Told after recipes are added, so it can place its rows among them.
     */
    public interface Observer {
        void onRecipesAdded(List<ListItem> items);
    }

    private final List<ListItem> items = new ArrayList<>();
    private final List<Observer> observers = new ArrayList<>();

    public List<ListItem> getItems() {
        return items;
    }

    public Recipe getRecipe(int position) {
        return (Recipe) items.get(position);
    }

    public boolean isRecipeAt(int position) {
        return items.get(position).getType() == ContentKind.RECIPE;
    }

    public void remove(int position) {
        items.remove(position);
    }

    public void remove(Recipe recipe) {
        items.remove(recipe);
    }

    /**
     * A recipe already listed is not added again, so the built-in recipes that each delivery of
     * "my recipes" appends appear once.
     */
    public void addRecipes(Collection<Recipe> recipes) {
        for (Recipe recipe : recipes) {
            if (!items.contains(recipe)) {
                items.add(recipe);
            }
        }
        for (Observer observer : observers) {
            observer.onRecipesAdded(items);
        }
    }

    public int size() {
        return items.size();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public void clear() {
        items.clear();
    }

    public void addObserver(Observer observer) {
        observers.add(observer);
    }

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    public void dispose() {
        observers.clear();
        items.clear();
    }
}
