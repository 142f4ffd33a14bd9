/*
 * The start command's entry (./start, see README.md): starts the app in Robolectric against the
 * BackEnd stand-in, opens one screen, lets it load, then prints its texts and what was sent to
 * Flutter, and saves a PNG of it. Surefire leaves it out of the test run.
 *   -Dzmt.route=<native route> -Dzmt.args=<JSON>      a route Flutter pushes, or
 *   -Dzmt.activity=<class> -Dzmt.args=<JSON extras>   an activity Android starts
 *   -Dzmt.member=<memberId of the sample data, "" for none>   -Dzmt.png=<file>
 */
package zmt.stubs

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(HostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppHost {
    @Test
    fun run() {
        val member = System.getProperty("zmt.member", "1002").ifEmpty { null }
        Host.start(member)
        val args = Host.args(System.getProperty("zmt.args"))
        val route = System.getProperty("zmt.route")
        val screen = if (route != null) Host.route(route, args) else Host.open(System.getProperty("zmt.activity")!!, args)
        Host.settle(3000)
        val png = File(System.getProperty("zmt.png", "target/screen.png"))
        Host.png(screen, png)
        println("== screen: ${screen.javaClass.name}")
        Host.texts(screen).forEach { println("   $it") }
        println("== sent to Flutter:")
        Host.sentToFlutter().forEach { println("   $it") }
        println("== PNG: ${png.absolutePath}")
    }
}
