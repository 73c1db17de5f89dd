/*
 * Tests the multi-photo pick flow end to end over a fake media store. Media stands in for the
 * store under MediaStore's authority, and setUp fills it with four real, empty files in the cache
 * dir: three under Camera and one under Screenshots. The test opens the option dialog with a
 * multi-photo engine limited to two pictures. Each screen is built from the intent the previous
 * one started for a result. The results are then passed back by hand, from the picker to the album
 * list and from the album list to the page. At that point the list callback should hold the chosen
 * paths.
 */
package com.brirador.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirador.common.ui.activity.BrowserActivity;
import com.brirador.core.R;
import com.brirador.core.dialog.AlertDialog;
import com.brirador.core.dialog.DialogManager;
import com.brirador.core.ui.widget.photo.MultiPhotoEngineImpl;
import com.brirador.testing.AppTestCase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Picking several pictures (the multi-photo engine of the JS bridge): the album list shows the
 * device's images by album, the picker selects up to the allowed count, and the paths come back to
 * the page that asked.
 */
public class AlbumListActivityTest extends AppTestCase {

    /** The device's media store: three pictures in two albums, newest first. */
    public static class Media extends ContentProvider {
        /**
         * Each row is {id, album name, file path}. The list is static because Robolectric creates
         * the provider instance, so setUp clears it before refilling.
         */
        static final List<Object[]> ROWS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : ROWS) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = value(row, projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        /**
         * Maps a projection column to a row value. SIZE and MIME_TYPE are the same for every row.
         * DATE_TAKEN is 1000 minus the id, so id 1 gets 999 and id 4 gets 996, making lower ids
         * the newer pictures. Any column not listed is null.
         */
        private static Object value(Object[] row, String column) {
            switch (column) {
                case MediaStore.Images.Media._ID: return row[0];
                case MediaStore.Images.Media.DISPLAY_NAME: return new File((String) row[2]).getName();
                case MediaStore.Images.Media.SIZE: return 4L;
                case MediaStore.Images.Media.DATE_TAKEN: return 1000L - (Long) row[0];
                case MediaStore.Images.Media.MIME_TYPE: return "image/jpeg";
                case MediaStore.Images.Media.BUCKET_DISPLAY_NAME: return row[1];
                case MediaStore.Images.Media.DATA: return row[2];
                default: return null;
            }
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private final List<String> pictures = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        Media.ROWS.clear();
        // Row ids are the index plus one, so IMG_1, IMG_2, S_1 and IMG_3 get ids 1 to 4, and
        // pictures keeps the same order: IMG_3 is pictures.get(3).
        String[][] files = {{"Camera", "IMG_1.jpg"}, {"Camera", "IMG_2.jpg"}, {"Screenshots", "S_1.png"}, {"Camera", "IMG_3.jpg"}};
        for (int i = 0; i < files.length; i++) {
            File dir = new File(app.getCacheDir(), files[i][0]);
            // One directory per album name, so each file's path carries its album folder.
            dir.mkdirs();
            File file = new File(dir, files[i][1]);
            file.createNewFile();
            pictures.add(file.getPath());
            Media.ROWS.add(new Object[]{(long) i + 1, files[i][0], file.getPath()});
        }
        // Registers Media under the media store authority, so image queries made by the code under
        // test reach it.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * A viewId of 0 clicks the whole row; any other id clicks that child view inside the row.
     */
    private static void clickItem(Activity activity, int position, int viewId) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        (viewId == 0 ? holder.itemView : holder.itemView.findViewById(viewId)).performClick();
        idle();
    }

    @Test
    public void listsAlbumsSelectsUpToTheCountAndReturnsThePaths() {
        BrowserActivity page = launch(BrowserActivity.class);
        List<List<String>> picked = new ArrayList<>();
        // The limit is 2. Single-path results are ignored, and a copy of each returned list is
        // recorded.
        DialogManager.INSTANCE.showPhotoOptionDialog(page, new MultiPhotoEngineImpl(page.getActivityLauncher()), 2,
                path -> kotlin.Unit.INSTANCE, list -> {
                    picked.add(new ArrayList<>(list));
                    return kotlin.Unit.INSTANCE;
                });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getView(R.id.tv_pick_photo).performClick();
        idle();

        // the album list: one row per album, with its picture count
        ShadowActivity.IntentForResult toAlbums = shadowOf(page).getNextStartedActivityForResult();
        AlbumListActivity albums = Robolectric.buildActivity(AlbumListActivity.class, toAlbums.intent).setup().get();
        idle();
        RecyclerView albumList = albums.findViewById(R.id.recyclerView);
        // Three Camera rows and one Screenshots row give two albums, and Camera comes first with a
        // count of 3.
        assertEquals(2, albumList.getAdapter().getItemCount());
        TextView firstName = albumList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name);
        TextView firstCount = albumList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_count);
        assertEquals("Camera", firstName.getText().toString());
        assertEquals("3 张", firstCount.getText().toString());

        // the picker of the Camera album allows two pictures
        clickItem(albums, 0, 0);
        ShadowActivity.IntentForResult toPicker = shadowOf(albums).getNextStartedActivityForResult();
        PicturePickerActivity picker = Robolectric.buildActivity(PicturePickerActivity.class, toPicker.intent).setup().get();
        idle();
        assertEquals(3, ((RecyclerView) picker.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        clickItem(picker, 0, R.id.fl_check);
        clickItem(picker, 2, R.id.fl_check);
        clickItem(picker, 1, R.id.fl_check);
        // The third pick would exceed the limit of two, so it is refused with a toast.
        assertEquals("本次最多只能选择 2 张图片", ShadowToast.getTextOfLatestToast());
        // a second tap takes a picture out again, then another one can go in
        clickItem(picker, 0, R.id.fl_check);
        clickItem(picker, 1, R.id.fl_check);
        picker.findViewById(R.id.fab).performClick();
        idle();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        // the album list passes the selection back to the page
        shadowOf(albums).receiveResult(toPicker.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle();
        assertTrue(albums.isFinishing());
        shadowOf(page).receiveResult(toAlbums.intent, Activity.RESULT_OK, shadowOf(albums).getResultIntent());
        idle();
        // The expected list is IMG_3 then IMG_2 (pictures 3 and 1): the two pictures left checked,
        // in the order they were last picked.
        assertEquals(List.of(List.of(pictures.get(3), pictures.get(1))), picked);
    }
}
