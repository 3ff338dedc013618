/*
 * Lists the household's people, one name per row, from a UserListModel built on the application's
 * engine. A row for the signed-in user with an empty display name shows a placeholder string, and
 * other people with empty names show as is. Each bound row gets a fresh click listener that opens
 * that person's edit screen. The reported screen depends on whether the adapter was created for
 * the signup flow.
 */
package com.dorvovan.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import com.dorvovan.CBApplication;
import com.dorvovan.EngineContext;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.ScreenProvider;
import com.dorvovan.android.R;
import com.dorvovan.datamodel.UserListModel;
import com.dorvovan.orm.CBPerson;
import com.dorvovan.util.Logger;
import com.dorvovan.util.StringUtils;

public class HouseholdListAdapter extends BaseAdapter
        implements ListAdapter, ScreenProvider {
    private LayoutInflater inflater;
    /**
     * Created in the constructor. getCount still treats null as an empty list.
     */
    public UserListModel personList;
    /**
     * Read once from the engine at construction and compared with each person's id to choose the
     * placeholder.
     */
    private long currentUserId;
    /**
     * Package-private, so HouseholdPersonClickListener reads the activity and signupMode directly.
     */
    Activity activity;
    boolean signupMode;

    @Override
    public Object getItem(int position) {
        return getPerson(position);
    }

    public HouseholdListAdapter(Activity ctx, boolean isSignupFlow) {
        activity = ctx;
        signupMode = isSignupFlow;
        inflater = (LayoutInflater)
                ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        EngineContext engine = CBApplication.getInstance().engine;
        personList = new UserListModel(engine);
        currentUserId = engine.appData.userId;
    }

    @Override
    public int getCount() {
        return personList == null ? 0 : personList.size();
    }

    private CBPerson getPerson(int position) {
        return personList.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the person record, so it stays with the person rather than the row.
        return personList.getItem(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PersonRowHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.person_row, parent, false);
            holder = new PersonRowHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PersonRowHolder) convertView.getTag();
        }

        Context context = convertView.getContext();
        CBPerson person = getPerson(position);

        final String displayName = person.getDisplayName();

        // Example: a person whose id equals currentUserId and whose display name is empty shows
        // the placeholder. Anyone else with an empty name shows an empty row.
        final String name =
                StringUtils.isEmpty(displayName) && person.getId() == currentUserId ?
                        context.getString(R.string.no_name_placeholder_primary_user) :
                displayName;
        Logger.verbose(this, "Person row " + position, name);

        holder.nameView.setText(name);
        // A new listener is attached on every bind, so a recycled row's click targets the person
        // it now shows.
        convertView.setOnClickListener(new HouseholdPersonClickListener(this, person));
        return convertView;
    }

    @Override
    public final ScreenName getScreen() {
        return this.signupMode ?
               ScreenName.SCREEN_HOUSEHOLD_SIGNUP :
               ScreenName.SCREEN_HOUSEHOLD_REVIEW;
    }

}
