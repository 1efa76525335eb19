package render

import android.renderscript.RenderScript

/** The process's one RenderScript context, created at start. */
class RenderScriptHolder {
    companion object {
        var instance: RenderScriptHolder? = null
        var rs: RenderScript? = null
    }
}
