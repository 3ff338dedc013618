/*
 * Backs a ListView of household ingredients that come from a ListModel sorted with the ingredient
 * comparator. Each row shows a name, a quantity state, a checked icon and a thumbnail. Labels from
 * a shopping list model fill two sets, and every label starts out checked. Swipes and taps flagged
 * as right change the checked set, while other taps open or close the quantity, unit, trash and
 * info controls for one selected row. Row listeners edit ingredients in place and record them in
 * items, and every notifyDataSetChanged re-sorts the model before the views are redrawn.
 */
package com.dorvovan.adapter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dorvovan.Config;
import com.dorvovan.android.R;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.ScreenProvider;
import com.dorvovan.analytics.ScrollDirectionListener;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.datamodel.ListModel;
import com.dorvovan.orm.CBHouseholdIngredient;
import com.dorvovan.orm.CBShoppingListItem;
import com.dorvovan.ui.rows.IngredientRowViews;
import com.dorvovan.util.AppUtil;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.CBListView;
import com.dorvovan.util.ErrorReporter;
import com.dorvovan.util.ListViewSwipeListener;
import com.dorvovan.util.Logger;
import com.dorvovan.util.SwipeActions;
import com.dorvovan.util.SwipeCallback;
import com.dorvovan.util.SwipeStyle;
import com.squareup.picasso.Picasso;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

/**
 * Adapter for showing and editing household inventory. Amounts of household inventory items can be edit through the UI as well as deleted. Other fields will be displayed in read
 * only mode.
 */
public final class InventoryListAdapter extends BaseAdapter implements ListAdapter, ScreenProvider, SwipeCallback, SwipeActions {

	/**
	 * Lightweight collection to keep track of shopping list items.
	 */
	public Set<String> shoppingLabels = new HashSet<String>();
	/**
	 * Labels currently shown as checked. Because the set is keyed by label, ingredients that share
	 * a label also share one checked state.
	 */
	public Set<String> checkedLabels = new HashSet<String>();

	/**
	 * List of Household Ingredient items that have been modified by the user. If an item's displayed quantity or unit is changed, the Household Ingredient is added to this list.
	 */
	public List<CBHouseholdIngredient> items = null;
	/**
	 * Model object that retrieves list of Household Ingredients
	 */
	public ListModel<CBHouseholdIngredient> model;
	private LayoutInflater inflater;

	/**
	 * ListView that the swipe listener is attached to.
	 */
	private CBListView listView;
	/**
	 * The one row whose editing controls are open, compared by reference in getView and onTap.
	 * Null means every row is collapsed.
	 */
	private CBHouseholdIngredient selectedItem;

	/**
	 * The model is refreshed before the comparator is set and the items sorted, so sorting runs on
	 * freshly loaded items. A null model or a null shopping model is only logged. The adapter
	 * passes itself both as the swipe callback and as the swipe actions.
	 */
	public InventoryListAdapter(Context context, CBListView listView, ListModel<CBHouseholdIngredient> model, ListModel<CBShoppingListItem> shoppingModel) {
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.listView = listView;
		this.model = model;

		if (model == null) {
			Logger.error("InventoryListAdapter", "InventoryListModel is null");
		} else {
			// first reset model
			this.model.refresh();
			this.model.comparator = CBHouseholdIngredient.CB_HOUSEHOLD_INGREDIENT_COMPARATOR;
			this.model.sortItems();
		}

		if (shoppingModel == null) {
			Logger.error("InventoryListAdapter", "ShoppingListModel is null");
		} else {
			List<CBShoppingListItem> shoppingListItems = shoppingModel.getItems();
			// Duplicate shopping labels collapse into a single set entry.
			for (CBShoppingListItem shoppingItem : shoppingListItems) {
				shoppingLabels.add(shoppingItem.getLabel());
				checkedLabels.add(shoppingItem.getLabel()); // default all to checked
			}
		}

		// set up swipe list listener
		ScrollDirectionListener scrollDirectionListener = new ScrollDirectionListener(InventoryListAdapter.this, UiElement.LIST_HOME_LIST_ITEM);
		// One swipe listener serves as the list's touch listener and also supplies its scroll
		// listener, with scroll direction tracked for home list items.
		ListViewSwipeListener swipeListener = new ListViewSwipeListener(listView, SwipeStyle.inventorySwipe, this, this, scrollDirectionListener);
		listView.setOnTouchListener(swipeListener);
		listView.setOnScrollListener(swipeListener.getScrollListener());
	}

	@Override
	public final int getCount() {
		// A null model yields an empty list instead of throwing.
		return model == null ? 0 : model.size();
	}

	@Override
	public final Object getItem(int position) {
		return getIngredientAt(position);
	}

	private CBHouseholdIngredient getIngredientAt(int position) {
		return model.getItem(position);
	}

	@Override
	public final long getItemId(int position) {
		// The row id comes from the ingredient itself, so it follows the item when sorting moves
		// it.
		return model.getItem(position).getId();
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		View view;
		IngredientRowViews viewHolder;
		// A new row is inflated and its views are looked up once, and the holder is kept in the
		// view's tag. Recycled rows read that holder back from the tag.
		if (convertView == null) {
			view = inflater.inflate(R.layout.ingredient_row_homelist, parent, false);
			viewHolder = new IngredientRowViews();
			viewHolder.findViews(view);
			view.setTag(viewHolder);
		} else {
			view = convertView;
			viewHolder = (IngredientRowViews)view.getTag();
		}

		Context context = view.getContext();
		final CBHouseholdIngredient ingredient = getIngredientAt(position);
		// The header and divider are reset on every bind, because a recycled view keeps whatever
		// state it was last given.
		viewHolder.sectionHeader.setVisibility(View.GONE);
		viewHolder.divider.setVisibility(View.VISIBLE);
		bindRow(viewHolder, ingredient);
		if (Config.isDev()) {
			Logger.debug(this, "Display row " + position + " " + ingredient);
		}

		// set the icon state
		{
			// The checked state is read from the label set rather than the ingredient, so it
			// survives re-sorting.
			boolean selected = checkedLabels.contains(ingredient.getLabel());
			viewHolder.state.setSelected(selected);
		}

		// set quantity editor visibility
		if (ingredient == selectedItem) {
			// show row detail
			Logger.debug("InventoryListAdapter", "Show detail for row " + position);
			// Only the selected row shows the editors. Fresh listeners are attached on each bind
			// so they act on this row's ingredient and holder.
			viewHolder.quantityPicker.setVisibility(View.VISIBLE);
			viewHolder.trashView.setVisibility(View.VISIBLE);
			viewHolder.info.setVisibility(View.VISIBLE);

			viewHolder.quantityPicker.setInitialValue(ingredient.getAmount());
			viewHolder.quantityPicker.setQuantityChangedListener(new InventoryQuantityChangeListener(this, ingredient, viewHolder));

			// unit picker only above API level 15
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
				viewHolder.unitPicker.setInitialValue(ingredient.getUnit());
				viewHolder.unitPicker.setOnValueChangedListener(new UnitChangeListener(this, viewHolder, ingredient));
				viewHolder.unitPicker.setVisibility(View.VISIBLE);
				viewHolder.unitLabel.setVisibility(View.GONE);
			} else {
				// Older platforms show the unit as a read-only label instead of the picker.
				viewHolder.unitPicker.setVisibility(View.GONE);
				viewHolder.unitLabel.setText(ingredient.getUnit());
				viewHolder.unitLabel.setVisibility(View.VISIBLE);
			}
		} else {
			// Collapsed rows hide every editing control, which clears any expanded state a
			// recycled view still carries.
			viewHolder.quantityPicker.setVisibility(View.GONE);
			viewHolder.unitPicker.setVisibility(View.GONE);
			viewHolder.unitLabel.setVisibility(View.GONE);
			viewHolder.trashView.setVisibility(View.GONE);
			viewHolder.info.setVisibility(View.GONE);
		}

		// Re-enabled on every bind because DeleteClickListener disables the trash view when it
		// queues a server delete, and a recycled view may still be disabled.
		viewHolder.trashView.setEnabled(true);

		// Listeners
		viewHolder.trashView.setOnClickListener(new DeleteClickListener(this, ingredient, position, viewHolder));
		viewHolder.info.setOnClickListener(new DetailsClickListener(this, position, ingredient));

		// image
		String urlString = ingredient.getImageUrl(context);
		// With no URL, any pending Picasso request for this ImageView is cancelled before the
		// placeholder is set, so an earlier load for a recycled row cannot land on it.
		if (!TextUtils.isEmpty(urlString)) {
			Picasso.with(context).load(urlString).placeholder(R.drawable.img_ingredient_placeholder).resize(AbstractListAdapter.THUMBNAIL_SIZE, AbstractListAdapter.THUMBNAIL_SIZE).into(viewHolder.image, null);
		} else {
			Picasso.with(context).cancelRequest(viewHolder.image);
			viewHolder.image.setImageResource(R.drawable.img_ingredient_placeholder);
		}

		return view;
	}

	@Override
	public final ScreenName getScreen() {
		return ScreenName.SCREEN_HOME_LIST;
	}

	@Override
	public final void onTap(ListView listView, int position, boolean right) {
		// A null item at the position is logged as a warning and the tap is ignored.
		final CBHouseholdIngredient selectedIngredient = (CBHouseholdIngredient)listView.getItemAtPosition(position);
		Logger.info("InventoryListAdapter", "Touched row", position, right);
		if (selectedIngredient == null) {
			ErrorReporter.logWarning("Household Ingredient is null at position");
			return;
		}

		// A right tap toggles the checked state. Any other tap toggles the editor: tapping the
		// selected row again collapses it, and tapping another row moves the selection there and
		// passes the position to postSelection.
		if (right) {
			Logger.info("InventoryListAdapter", "Touched state icon");
			// touched checked/unchecked icon
			boolean currentlyChecked = checkedLabels.contains(selectedIngredient.getLabel());
			setChecked(selectedIngredient, !currentlyChecked);
			Analytics.trackClick(this, UiElement.LIST_HOME_LIST_ITEM_SELECT, selectedIngredient);
		} else {
			// open quantity editor
			Logger.info("InventoryListAdapter", "Touched row", position);
			if (selectedIngredient == selectedItem) {
				Logger.info("InventoryListAdapter", "Hide edit quantity view", position, selectedIngredient);
				// hide quantity editor
				selectedItem = null;
			} else {
				Logger.info("InventoryListAdapter", "Show edit quantity view", position, selectedIngredient);
				// show quantity editor
				selectedItem = selectedIngredient;
				this.listView.postSelection(position);
			}
			Analytics.trackClick(this, UiElement.LIST_HOME_LIST_ITEM, selectedIngredient);
			// A redraw is needed because getView draws expansion from selectedItem.
			notifyDataSetChanged();

		}
	}

	@Override
	public final void onSwipeComplete(ListView listView, int position, boolean right) {
		// A swipe sets the checked state from its direction instead of toggling it: right checks
		// the item and left unchecks it.
		final CBHouseholdIngredient selectedIngredient = (CBHouseholdIngredient)listView.getItemAtPosition(position);
		Logger.info("InventoryListAdapter", "Swiped row", position, selectedIngredient);
		if (selectedIngredient == null) {
			ErrorReporter.logWarning("Household Ingredient is null at position");
			return;
		}
		setChecked(selectedIngredient, right);
		Analytics.trackSwipe(this, UiElement.LIST_HOME_LIST_ITEM, selectedIngredient, right);
	}

	@Override
	public final boolean canSwipeLeft(ListView listView, int position) {
		// can always swipe
		return true;
	}

	@Override
	public final boolean canSwipeRight(ListView listView, int position) {
		// can always swipe
		return true;
	}

	/**
	 * Adds or removes by label, so every ingredient with that label changes together. The refresh
	 * that follows re-sorts the model and redraws the list.
	 */
	private void setChecked(CBHouseholdIngredient ingredient, boolean checked) {
		if (checked) {
			checkedLabels.add(ingredient.getLabel());
		} else {
			checkedLabels.remove(ingredient.getLabel());
		}
		notifyDataSetChanged();
	}

	/**
	 * Static so InventoryQuantityChangeListener can rebind the name and quantity state after an
	 * edit without a full refresh. The quantity view is deselected only when the amount is exactly
	 * zero, and a null amount counts as selected.
	 */
	static void bindRow(IngredientRowViews viewHolder, CBHouseholdIngredient ingredient) {

		// Set row main info
		String displayName = CBHouseholdIngredient.getDisplayName(ingredient);
		viewHolder.name.setText(displayName);

		if (ingredient.getAmount() != null && ingredient.getAmount().floatValue() == 0f) {
			viewHolder.quantity.setSelected(false);
		} else {
			viewHolder.quantity.setSelected(true);
		}
	}

	@Override
	public final void notifyDataSetChanged() {
		if (model != null) {
			model.sortItems();
		}
		super.notifyDataSetChanged();
	}

	/**
	 * Picks the item with the greatest updated timestamp by comparing the strings
	 * lexicographically, which relies on those strings sorting in time order. It then formats that
	 * time as text for display.
	 */
	public static String buildLastUpdatedText(final Context context, final List<CBHouseholdIngredient> items) {
		String lastUpdatedTime = "";

		CBHouseholdIngredient mostRecentlyUpdated = null;
		for (CBHouseholdIngredient i : items) {
			final String iLastModified = i.getUpdatedDatetimeUtc();
			// The first item is taken even if its timestamp is empty. In that case a later item
			// with a timestamp replaces it, because the empty check on lastUpdatedTime passes.
			if (mostRecentlyUpdated == null) {
				mostRecentlyUpdated = i;
				lastUpdatedTime = iLastModified;
				Logger.debug("InventoryListAdapter", "First ingredient", iLastModified, i.getName());
				continue;
			}

			if (TextUtils.isEmpty(iLastModified)) {
				Logger.debug("InventoryListAdapter", "Ingredient does not have a last modified time", i.getName());
				continue;
			}

			if (TextUtils.isEmpty(lastUpdatedTime) || lastUpdatedTime.compareTo(iLastModified) < 0) {
				Logger.debug("InventoryListAdapter", "Found more recently modified ingredient", iLastModified, i.getName(), "Previous most recent update time = " + lastUpdatedTime);
				mostRecentlyUpdated = i;
				lastUpdatedTime = i.getUpdatedDatetimeUtc();
			} else if (lastUpdatedTime.equals(iLastModified)) {
				Logger.debug("InventoryListAdapter", "Found ingredient with same last modified time", iLastModified, i.getName());
			}
		}

		// An empty list also ends here, so mostRecentlyUpdated is never dereferenced while it is
		// still null.
		if (TextUtils.isEmpty(lastUpdatedTime)) {
			// no items that were updated
			return "";
		}

		// return most recent update time text
		final String lastUpdatedText;

		final Calendar lastUpdatedCalendar = mostRecentlyUpdated.getUpdatedDatetimeCalendar(TimeZone.getDefault());
		// Midnight today in the default zone, made by zeroing the hour, minute and second of the
		// current time (milliseconds are left as they are).
		final Calendar currentCalendar = Calendar.getInstance();
		currentCalendar.set(Calendar.HOUR_OF_DAY, 0);
		currentCalendar.set(Calendar.MINUTE, 0);
		currentCalendar.set(Calendar.SECOND, 0);
		final String lastUpdatedTimeText;
		// An update after midnight shows only the time. An older one also includes the day and
		// month. Either text is then wrapped in the inventory_last_updated string.
		if (lastUpdatedCalendar.after(currentCalendar)) {
			// updated on current day
			lastUpdatedTimeText = AppUtil.formatTimeAmPm(lastUpdatedCalendar);
		} else {
			lastUpdatedTimeText = context
				.getString(R.string.inventory_last_updated_time_and_date, AppUtil.formatTimeAmPm(lastUpdatedCalendar), AppUtil.formatDayMonth(lastUpdatedCalendar));
		}
		lastUpdatedText = context.getString(R.string.inventory_last_updated, lastUpdatedTimeText);

		return lastUpdatedText;
	}

}
