package app.ui.chart

/**
 * A merged composable-lambda class of the app, of which only the constructor is called: the fixed
 * lambdas of ChartComposables (kinds 2-10) and PlaceholderScreensLambdas (kinds 28, 29) are built on
 * it, and nothing shows them. Their bodies are in no file and no trace names them, so they are
 * not written.
 */
class UnwrittenComposableBody(@JvmField val kind: Int)
