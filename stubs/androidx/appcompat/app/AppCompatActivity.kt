// Stand-in for AndroidX AppCompat's AppCompatActivity, which ships only as an AAR that this Maven
// build cannot link. The app's activities call nothing of it beyond the platform's Activity.
package androidx.appcompat.app

open class AppCompatActivity : android.app.Activity()
