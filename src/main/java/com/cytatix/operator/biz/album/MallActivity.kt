/*
 * Hosts a web view fragment that opens the mall page for the current session's corporation, and
 * passes activity results and back presses to that fragment. The content binding is built first.
 * initContent then finds the fragment by id, builds the URL from the injected API manager and the
 * session's corporation id, and loads it. A back press first tries to step back in the web
 * history, and it leaves the activity only when there is no fragment or the fragment reports it
 * could not go back.
 */
package com.cytatix.operator.biz.album

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.cytatix.operator.R
import com.cytatix.operator.base.KpWebViewFragment
import com.cytatix.operator.databinding.ActivityKpWebviewBinding
import com.cytatix.operator.manager.SessionManager
import com.cytatix.operator.remote.KpOperatorApiManager
import com.cytatix.operator.utils.ActivityComponent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MallActivity : Hilt_MallActivity() {
    @Inject
    lateinit var apiManager: KpOperatorApiManager

    private lateinit var webViewBinding: ActivityKpWebviewBinding

    private var webFragment: KpWebViewFragment? = null

    override fun createContentBinding(): ViewBinding {
        webViewBinding = ActivityKpWebviewBinding.inflate(layoutInflater)
        return webViewBinding
    }

    override fun initContent(savedInstanceState: Bundle?) {
        super.initContent(savedInstanceState)

        // The cast is non-null, so a layout without this fragment throws here; the null-safe calls
        // elsewhere only guard use before initContent runs.
        webFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_webview) as KpWebViewFragment

        // The base mall URL is followed directly by the album parameters; the album of a session is
        // its corporation's store.
        val mallUrl: String = apiManager.mallUrl + apiManager
            .getAlbumParams(
            SessionManager.getInstance().session.corpId
        )
        webFragment?.loadUrl(mallUrl)

        ActivityComponent.assistActivity(hostActivity)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The base class handles the result first, and then the same request code, result code and
        // data go to the web fragment.
        webFragment?.onActivityResult(requestCode, resultCode, data)
    }


    override fun onBackPressed() {
        if (webFragment == null) {
            super.onBackPressed()
        } else if (!(webFragment?.goBackInWebView() ?: false)) {
            super.onBackPressed()
        }
    }

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, MallActivity::class.java)
            // Every launch through this helper sets the needWXAppJS extra to true.
            intent.putExtra("needWXAppJS", true)
            context.startActivity(intent)
        }
    }

}
