/*
 * Builds an HTTP call from ApiFactory and the shared RaldeRa default block, executes it on the IO
 * dispatcher and reads the reply as a Data response. Back on the caller's dispatcher, a true res
 * logs the account out, toasts and leaves the fragment. Any other result shows the server's user
 * message, or a fallback string.
 */
package app.jalrarix

import android.fast.http.api.Data
import android.fast.http.api.Resp
import android.view.Gravity
import android.widget.Toast
import app.net.ApiFactory
import app.network.HttpCall
import app.network.HttpExecutor
import app.network.ApiRequests
import app.network.Request
import app.raldera.DataObjectType
import app.raldera.RaldeRaDefaultApiBlock
import app.util.Accounts
import com.lorlabex.yingpai.R
import com.lorlabex.yingpai.ui.fragment.PersonalFragment
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteAccountTask(private val fragment: PersonalFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        // The network call is kept off the caller's thread, and only the parsed response comes
        // back out of withContext.
        val resp: Resp<*, *> = withContext(Dispatchers.IO) {
            val viewModel = fragment.viewModel
            val call: HttpCall = ApiRequests.request(ApiFactory.INSTANCE, RaldeRaDefaultApiBlock.instance as (Request) -> Unit)
            // If the response type cannot be resolved, the exception leaves execute before any
            // toast or navigation happens.
            val type = DataObjectType().type
                ?: throw IllegalArgumentException("Can't get return type of " + Data::class.java)
            // A result that is not a Data fails this cast and throws instead of reaching the
            // branches below.
            HttpExecutor.execute(call, type) as Data<*>
        }
        Objects.toString(resp)
        // Any value other than true, including a missing one, takes the failure branch.
        if (resp.res == true) {
            // The session is cleared before navigateBack, so the screen that is left is never
            // shown with the deleted account still signed in.
            Accounts.logout()
            val toast = Toast.makeText(fragment.requireContext(), fragment.requireContext().getString(R.string.account_deleted), Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
            fragment.navigateBack()
        } else {
            // The server-supplied errUserMsg wins, and the local string is used only when it is
            // null.
            val toast = Toast.makeText(fragment.requireContext(), resp.errUserMsg ?: fragment.getString(R.string.delete_account_failed), Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
    }
}
