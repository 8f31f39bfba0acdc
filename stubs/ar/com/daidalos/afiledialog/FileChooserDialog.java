package ar.com.daidalos.afiledialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the file chooser library, which no package registry serves: a dialog that lists a
 * folder's entries, starting at external storage. A tap on a folder opens it; a tap on a file hands
 * it to the listeners. Only the members this app calls are here.
 */
public class FileChooserDialog extends Dialog {

    public interface OnFileSelectedListener {
        void onFileSelected(Dialog source, File file);

        void onFileSelected(Dialog source, File folder, String name);
    }

    private final List<OnFileSelectedListener> listeners = new ArrayList<>();
    private final ListView listView;
    private File[] entries;

    public FileChooserDialog(Context context) {
        super(context);
        listView = new ListView(context);
        setContentView(listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File picked = entries[position];
                if (picked.isDirectory()) {
                    showFolder(picked);
                } else {
                    for (OnFileSelectedListener listener : listeners) {
                        listener.onFileSelected(FileChooserDialog.this, picked);
                    }
                }
            }
        });
        showFolder(Environment.getExternalStorageDirectory());
    }

    public void addListener(OnFileSelectedListener listener) {
        listeners.add(listener);
    }

    private void showFolder(File folder) {
        setTitle(folder.getPath());
        File[] found = folder.listFiles();
        entries = found == null ? new File[0] : found;
        Arrays.sort(entries);
        String[] names = new String[entries.length];
        for (int i = 0; i < entries.length; i++) {
            names[i] = entries[i].getName();
        }
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
    }
}
