/*
 * Activity that sets one layout as its content, then loads a second layout, two drawables and two
 * dimensions, discarding each result.
 */
package com.briterex.demo;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.example.lint.library.R;

public class TestLintActivity extends Activity {

	@Override
	protected void onCreate(Bundle saveState) {
		super.onCreate(saveState);
		setContentView(R.layout.library_activity_test_lint);

		// Passing false for attachToRoot means the decor view only supplies layout parameters; the
		// inflated view is not added to it.
		getLayoutInflater().inflate(R.layout.test_library_activity_test_lint,(ViewGroup) getWindow().getDecorView(),false);

		getResources().getDrawable(R.drawable.test_library_drawable_test);
		getResources().getDrawable(R.drawable.library_drawable_test);
		getResources().getDimension(R.dimen.library_16);
		getResources().getDimension(R.dimen.test_library_16);


	}

}
