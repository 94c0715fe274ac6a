/*
 * Inflates every generated view binding class in this package with a themed inflater and checks
 * that each public instance field is set. It then checks that bind() reports a missing required
 * view by its id. The classes are found by listing the directory that holds
 * FragmentHomeBinding.class, so this only works when the compiled classes are plain files on disk.
 */
package com.hikvision.park.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.hikvision.park.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingsTest {

    @Test
    public void everyBindingInflatesItsLayoutWithAllItsViews() throws Exception {
        // The AppTheme wrapper lets layouts that refer to theme attributes inflate.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        File folder = new File(FragmentHomeBinding.class.getResource("FragmentHomeBinding.class").toURI()).getParentFile();
        List<String> inflated = new ArrayList<>();
        for (String file : folder.list()) {
            // Names containing "$" are nested classes, so only top-level binding classes are
            // loaded.
            if (!file.endsWith("Binding.class") || file.contains("$")) {
                continue;
            }
            String name = file.substring(0, file.length() - ".class".length());
            Class<?> type = Class.forName(getClass().getPackage().getName() + "." + name);
            ViewBinding binding = (ViewBinding) type
                    .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, null, false);
            assertNotNull(name, binding.getRoot());
            for (Field field : type.getFields()) {
                // Static fields are skipped, because only the instance fields hold the bound
                // views.
                if (!Modifier.isStatic(field.getModifiers())) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
            inflated.add(name);
        }
        // every binding in databinding/, the four of included layouts among them
        assertEquals(inflated.toString(), 41, inflated.size());

        // Binding an empty LinearLayout finds no child views, and the first required view reported
        // is email_address_et.
        NullPointerException missing = assertThrows(NullPointerException.class,
                () -> FragmentSendInvoiceAgainBinding.bind(new LinearLayout(context)));
        assertEquals("Missing required view with ID: com.hikvision.park:id/email_address_et", missing.getMessage());
    }
}
