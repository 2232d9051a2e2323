// Stand-in for the AppIntro library, which is not served here: slides shown one at a time above
// Skip, Next and Done buttons; Done replaces Next on the last slide.
package com.github.appintro

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

abstract class AppIntro2 : AppCompatActivity() {

    private val slides = mutableListOf<Fragment>()
    private var index = 0
    private var containerId = 0
    private var transformer: AppIntroPageTransformerType? = null
    private lateinit var next: Button
    private lateinit var done: Button

    private val current get() = supportFragmentManager.findFragmentById(containerId)

    override fun onCreate(savedInstanceState: Bundle?) {
        // A restored slide needs its container under the same id.
        containerId = savedInstanceState?.getInt("container") ?: View.generateViewId()
        index = savedInstanceState?.getInt("index") ?: 0
        super.onCreate(savedInstanceState)
        next = button("Next") { show(index + 1) }
        done = button("Done") { onDonePressed(current) }
        val row = LinearLayout(this)
        row.addView(button("Skip") { onSkipPressed(current) })
        row.addView(next)
        row.addView(done)
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.fitsSystemWindows = true
        root.addView(FrameLayout(this).apply { id = containerId }, LinearLayout.LayoutParams(-1, 0, 1f))
        root.addView(row)
        setContentView(root)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (current == null) show(index) else show(-1)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("container", containerId)
        outState.putInt("index", index)
    }

    fun addSlide(fragment: Fragment) {
        slides.add(fragment)
    }

    /**
     * The type is only stored, so unlike AppIntro no page animation is applied, and slides cannot
     * be changed by swiping.
     */
    fun setTransformer(type: AppIntroPageTransformerType) {
        transformer = type
    }

    open fun onDonePressed(currentFragment: Fragment?) {}

    open fun onSkipPressed(currentFragment: Fragment?) {}

    // Shows the slide at position, if there is one, and which of Next and Done fits.
    private fun show(position: Int) {
        if (position in slides.indices) {
            index = position
            supportFragmentManager.beginTransaction().replace(containerId, slides[position]).commitNow()
        }
        val last = index >= slides.size - 1
        next.visibility = if (last) View.GONE else View.VISIBLE
        done.visibility = if (last) View.VISIBLE else View.GONE
    }

    private fun button(word: String, onClick: () -> Unit) = Button(this).apply {
        text = word
        setOnClickListener { onClick() }
    }
}

sealed class AppIntroPageTransformerType {
    class Parallax : AppIntroPageTransformerType()
}
