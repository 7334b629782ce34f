/*
 * Holds the name, follow icon, gender icon and avatar views of one person row, looked up once so
 * PersonListAdapter can reuse them through the row's tag.
 */
package com.melneren.pai_my.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melneren.pai_my.R;

public class PersonViewHolder {
    TextView name;
    ImageView icon, sex, photo;

    public PersonViewHolder(View view) {
        name = (TextView) view.findViewById(R.id.name);
        photo = (ImageView) view.findViewById(R.id.photo);
        sex = (ImageView) view.findViewById(R.id.sex);
        icon = (ImageView) view.findViewById(R.id.icon);
    }
}
