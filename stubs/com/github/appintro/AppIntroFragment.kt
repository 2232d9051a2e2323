// Stand-in for the AppIntro library's slide, which is not served here: an image, a title and a
// description, in white, on a background drawable.
package com.github.appintro

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment

class AppIntroFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, saved: Bundle?) =
        LinearLayout(requireContext()).apply {
            val args = requireArguments()
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setBackgroundResource(args.getInt("background"))
            addView(ImageView(context).apply { setImageResource(args.getInt("image")) })
            for (key in listOf("title", "description")) {
                addView(TextView(context).apply { text = args.getCharSequence(key); setTextColor(Color.WHITE) })
            }
        }

    companion object {
        @JvmStatic
        fun newInstance(title: CharSequence, description: CharSequence, imageDrawable: Int, backgroundDrawable: Int) =
            AppIntroFragment().apply {
                arguments = Bundle().apply {
                    putCharSequence("title", title)
                    putCharSequence("description", description)
                    putInt("image", imageDrawable)
                    putInt("background", backgroundDrawable)
                }
            }
    }
}
