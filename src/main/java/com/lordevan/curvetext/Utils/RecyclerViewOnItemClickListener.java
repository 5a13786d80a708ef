/*
 * Callback interface reporting which adapter position's view was clicked.
 */
package com.lordevan.curvetext.Utils;

import android.view.View;

public interface RecyclerViewOnItemClickListener {
     void onClick(View view, int position);

}
