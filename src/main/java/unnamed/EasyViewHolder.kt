/*
 * A RecyclerView view holder that caches child views by id in a SparseArray, so each id is looked
 * up with findViewById once per item view and reused afterwards. The companion builds holders by
 * inflating a layout into a parent or by wrapping an existing view.
 */
package unnamed

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class EasyViewHolder(private val convertView: View) : RecyclerView.ViewHolder(convertView) {
    private val views: SparseArray<View?> = SparseArray()

    fun root(): View {
        return convertView
    }

    fun setText(id: Int, text: CharSequence): EasyViewHolder {
        (getView<TextView>(id) as TextView?)?.text = text
        return this
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(id: Int): T {
        var view = views.get(id)
        // A failed lookup stores null, so an id absent from the layout is searched for again on
        // every call.
        if (view == null) {
            view = convertView.findViewById<View>(id)
            views.put(id, view)
        }
        return view as T
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View?> getViewOrNull(id: Int): T? {
        var view = views.get(id)
        if (view == null) {
            view = convertView.findViewById<View>(id)
            views.put(id, view)
        }
        if (view is View) {
            // Unlike getView, this checks that the result is a View, so a missing id returns null.
            return view as T?
        } else {
            return null
        }
    }

    companion object {
        fun create(context: Context, parent: ViewGroup, layoutId: Int): EasyViewHolder {
            // attachToRoot is false: the parent only supplies layout params, and RecyclerView
            // attaches the view itself.
            val itemView: View = LayoutInflater.from(context).inflate(layoutId, parent, false)
            return EasyViewHolder(itemView)
        }

        fun wrap(itemView: View): EasyViewHolder {
            return EasyViewHolder(itemView)
        }
    }
}
