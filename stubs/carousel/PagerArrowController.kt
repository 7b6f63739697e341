// Stand-in for a carousel's arrow controller: the pager its arrows drive.
package carousel

import pager.PageView

class PagerArrowController(val pager: PageView)
