package app.ui.chart

/**
 * The merged body class of the app's fixed composable lambdas, by kind: those of ChartComposables
 * (kinds 2-10), ComposableLambdaHolder (11-16), ComposableSingletons (17-27) and
 * PlaceholderScreensLambdas (28, 29). None of them is shown, and the class keeps only the kind.
 */
class ComposableSingletonBody(@JvmField val kind: Int)
