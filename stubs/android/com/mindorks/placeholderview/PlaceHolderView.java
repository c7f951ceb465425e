package com.mindorks.placeholderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Stand-in for the view list library (not served): a vertical list of items. An item is a plain
 * object described by the library's annotations: @Layout on its class, @View fields, @Click and
 * @Resolve methods.
 */
public class PlaceHolderView extends LinearLayout {

    /**
     * Items become plain children of a vertical LinearLayout, all inflated at once; the library's
     * PlaceHolderView is a RecyclerView that recycles item views.
     */
    public PlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Inflates the item's layout, fills its fields, wires its clicks, resolves it and shows it. */
    public PlaceHolderView addView(final Object item) {
        Class<?> type = item.getClass();
        View itemView = LayoutInflater.from(getContext())
                .inflate(type.getAnnotation(Layout.class).value(), this, false);
        try {
            for (Field field : type.getDeclaredFields()) {
                com.mindorks.placeholderview.annotations.View bound =
                        field.getAnnotation(com.mindorks.placeholderview.annotations.View.class);
                if (bound != null) {
                    field.setAccessible(true);
                    field.set(item, itemView.findViewById(bound.value()));
                }
            }
            Method[] methods = type.getDeclaredMethods();
            for (final Method method : methods) {
                method.setAccessible(true);
                Click click = method.getAnnotation(Click.class);
                if (click != null) {
                    itemView.findViewById(click.value()).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            invoke(method, item);
                        }
                    });
                }
            }
            // @Resolve runs once here, at add time; the library runs it each time the item is
            // bound.
            for (Method method : methods) {
                if (method.isAnnotationPresent(Resolve.class)) {
                    invoke(method, item);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        addView(itemView);
        return this;
    }

    private static void invoke(Method method, Object item) {
        try {
            method.invoke(item);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
